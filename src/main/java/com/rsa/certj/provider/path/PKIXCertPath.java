/*
 * Validates certificate paths in the PKIX manner and finds the issuer candidates a path builder
 * needs, for certificates and CRLs alike. Candidate lookup reads the issuer name and Authority Key
 * Identifier of the start object, then searches the context's trusted certificates first and its
 * database after. Verification walks a path whose last element is the trust anchor down to index
 * 0. One CertPathState is threaded through each step, holding the initial and acceptable policy
 * sets, the explicit-policy and policy-mapping counters, and the permitted and excluded name
 * subtrees. The anchor only seeds that state; each later certificate is checked in turn, and those
 * above index 0 also add their own constraints. A family of match helpers decides whether one
 * general name lies inside another, and their answers drive both the name checks and the merging
 * of subtrees.
 */
package com.rsa.certj.provider.path;

import com.rsa.certj.CertJ;
import com.rsa.certj.CertJUtils;
import com.rsa.certj.InvalidParameterException;
import com.rsa.certj.NoServiceException;
import com.rsa.certj.Provider;
import com.rsa.certj.ProviderImplementation;
import com.rsa.certj.ProviderManagementException;
import com.rsa.certj.cert.AttributeValueAssertion;
import com.rsa.certj.cert.Certificate;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.cert.NameException;
import com.rsa.certj.cert.RDN;
import com.rsa.certj.cert.X500Name;
import com.rsa.certj.cert.X509CRL;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.certj.cert.X509V3Extensions;
import com.rsa.certj.cert.extensions.AuthorityKeyID;
import com.rsa.certj.cert.extensions.BasicConstraints;
import com.rsa.certj.cert.extensions.BuiltInDomainDefinedAttributes;
import com.rsa.certj.cert.extensions.BuiltInStandardAttributes;
import com.rsa.certj.cert.extensions.CertPolicies;
import com.rsa.certj.cert.extensions.EDIPartyName;
import com.rsa.certj.cert.extensions.ExtendedNetworkAddress;
import com.rsa.certj.cert.extensions.ExtensionAttribute;
import com.rsa.certj.cert.extensions.ExtensionAttributes;
import com.rsa.certj.cert.extensions.GeneralName;
import com.rsa.certj.cert.extensions.GeneralNames;
import com.rsa.certj.cert.extensions.GeneralSubtrees;
import com.rsa.certj.cert.extensions.IssuerAltName;
import com.rsa.certj.cert.extensions.KeyUsage;
import com.rsa.certj.cert.extensions.NameConstraints;
import com.rsa.certj.cert.extensions.ORAddress;
import com.rsa.certj.cert.extensions.ORName;
import com.rsa.certj.cert.extensions.OtherName;
import com.rsa.certj.cert.extensions.PDSParameter;
import com.rsa.certj.cert.extensions.PersonalName;
import com.rsa.certj.cert.extensions.PolicyConstraints;
import com.rsa.certj.cert.extensions.PolicyQualifiers;
import com.rsa.certj.cert.extensions.SubjectAltName;
import com.rsa.certj.cert.extensions.SubjectKeyID;
import com.rsa.certj.cert.extensions.UnformattedPostalAddress;
import com.rsa.certj.cert.extensions.X509V3Extension;
import com.rsa.certj.spi.db.DatabaseException;
import com.rsa.certj.spi.path.CertPathCtx;
import com.rsa.certj.spi.path.CertPathException;
import com.rsa.certj.spi.path.PolicyInformation;

import java.util.Vector;

public final class PKIXCertPath extends Provider
{
	
	// compare alt name return codes
	private static final int CMP_DIFFERENT			= 0;
	/**
	 * Codes returned by compareAltNames and consumed by the subtree merges. SAME means each name
	 * lies within the other. SMALLER means the first argument lies within the second, LARGER means
	 * the second lies within the first, and DIFFERENT means neither does.
	 */
	private static final int CMP_SAME				= 1;
	private static final int CMP_SMALLER			= 2;
	private static final int CMP_LARGER				= 3;
	

	public PKIXCertPath (String name)
		throws InvalidParameterException
	{
		// The provider registers under the type code 3 with the caller's name; the working object
		// is built only by instantiate.
		super (3, name);
	}
	
	public ProviderImplementation instantiate (CertJ certj)
		throws ProviderManagementException
	{
		try
		{
			// Each call builds a fresh Implementation bound to the given CertJ. An invalid
			// parameter is rethrown as ProviderManagementException carrying this method's prefix.
			return new Implementation (certj, getName ());
		}
		catch (InvalidParameterException e)
		{
			throw new ProviderManagementException
				("PKIXCertPath.instantiate: " + e.getMessage ());
		}
	}
	
	private final class Implementation extends CertPathCommon
	{
		private Implementation (CertJ certj, String name)
			throws InvalidParameterException
		{
			super (certj, name);
		}
		
		// Find the set of issuer certificates for certificate or CRL by
		// using either the DNs and Authority Key Identifier extension of
		// the startObject.
		protected void getNextCertCandidates (CertPathCtx ctx, Object startObject,
			Vector	nextCanditates) throws CertPathException
		{
			// Only the issuer name and extensions are needed from the start object, so a
			// certificate and a CRL share one lookup. Both locals are set before use, because any
			// other object type reaches the throw.
			X500Name 			issuerName 	= null;
			X509V3Extensions	extensions	= null;
			
			if (startObject instanceof X509Certificate)
			{
				X509Certificate cert = (X509Certificate)startObject;
				
				issuerName 	= cert.getIssuerName ();
				extensions	= cert.getExtensions ();
			}
			else if (startObject instanceof X509CRL)
			{
				X509CRL crl = (X509CRL)startObject;
				
				issuerName 	= crl.getIssuerName ();
				extensions	= crl.getExtensions ();
			}
			else
			{
				throw new CertPathException
					("PKIXCertPath$Implementation.getNextCertCandidates: does not support " +
						"startObjects other than X509Certificate or X509CRL.");
			}
			
			// Results are appended to nextCanditates, which is not cleared here.
			getNextCertUsingIssuerAndAuthKeyId (ctx,
				issuerName, extensions, nextCanditates);
		}

		// RFC 3280 Section 6
		protected boolean verifyPath (CertPathCtx ctx, Vector path,
			Vector foundCrls, Vector foundCachedCrls, Vector foundDeltas)
			throws CertPathException
		{
			// Revocation data for this path goes into private vectors that are merged into the
			// caller's vectors only after every certificate has passed. A null caller vector means
			// that kind of data is not collected. pathDeltas also receives the policy information
			// gathered by verifyPolicyInfo.
			Vector 		pathCrls 		= (foundCrls != null) 			? new Vector () : null;
			Vector 		pathCachedCrls	= (foundCachedCrls != null) 	? new Vector () : null;
			Vector 		pathDeltas 		= (foundDeltas != null)		 	? new Vector () : null;
			
			int			pathCnt 		= path.size ();
			CertPathState	state 			= createCertPathState (ctx, pathCnt);
			// The path runs from the end entity at index 0 to the trust anchor at the last index.
			// An empty path fails here on index -1.
			X509Certificate trustedCert 	= (X509Certificate)path.elementAt (pathCnt - 1);
			
			// The anchor itself is not checked; it only seeds the policy and name-constraint state
			// at position n = 1.
			updateCertPathState (ctx, state, trustedCert, pathDeltas);
			
			// Process Certificates
			int			i = pathCnt - 1;
			// n is the 1-based position counted from the anchor, so it starts at 1 when i =
			// pathCnt - 1. Each loop step moves i one place toward the end entity and raises n.
			// For a three-certificate path, the intermediate at i = 1 is handled with n = 2 and
			// the end entity at i = 0 with n = 3.
			int			n = pathCnt - i;
			
			while (i > 0)
			{
				i--;
				n++;
				
				// Checks run in a fixed order: revocation, subject names, policies, the policy
				// sets, then critical extensions. The first failing check rejects the whole path
				// before anything is merged.
				X509Certificate cert = (X509Certificate)path.elementAt (i);
				
				// a.2
				if (!verifyRevocation (ctx, cert, pathCrls, pathCachedCrls))
					return (false);
				
				X509V3Extensions extensions	= cert.getExtensions ();
				
				// a.3
				if (!verifySubjectAndAltNames (state, cert.getSubjectName (), extensions))
					return (false);
				
				// b
				if (!verifyPolicyInfo (state, n, extensions, pathDeltas))
					return (false);
				
				// b.2
				if (!verifyPolicySets (state))
					return (false);
				
				// c
				if (!verifyOtherCriticalExtensions (ctx, extensions, i))
					return (false);
				
				// Index 0 is the end entity, so the CA-only steps (basic constraints, constraint
				// updates and key usage) run only for the certificates above it. Constraints
				// carried by the end entity are never added to the state.
				if (i != 0)
				{	// d
					if (!verifyBasicConstraints (ctx, extensions))
						return (false);
					
					// e, f
					updateNameConstraints (ctx, state, extensions);
					
					// h, i, j
					updatePolicyConstraints (state, extensions, n);
					
					// k
					if (!verifyKeyUsage (ctx, extensions))
						return (false);
					
					// l, m, n, o skipped
				}
			}
			
			// Reached only when every certificate passed, so the caller's vectors receive data
			// from accepted paths alone.
			CertJUtils.mergeLists (foundCrls, pathCrls);
			CertJUtils.mergeLists (foundCachedCrls, pathCachedCrls);
			CertJUtils.mergeLists (foundDeltas, pathDeltas);
				
			return (true);
		}

		// Verify name subtrees of subject name and subject alt names extensions
		// RFC 3280 Section 6.1.3(a.3)
		private boolean verifySubjectAndAltNames (CertPathState state, X500Name subjectName,
			X509V3Extensions	extensions)
		{
			// The subject DN is wrapped as a directory-type general name (type 5), so it goes
			// through the same subtree checks as the alternative names.
			GeneralName		name = new GeneralName ();

			// iii, iv
			try
			{
				// 5: directory name
				name.setGeneralName (subjectName, 5);
			}
			catch (NameException e)
			{
				// A subject that cannot be wrapped rejects the certificate rather than skipping
				// the name checks.
				return (false);
			}
			
			// i
			if (!verifyNameSubtrees (state, name))
				return (false);
			
			// v, vi
			SubjectAltName	altName = null;
			
			try
			{
				// Extension type 17 is read as SubjectAltName; a lookup error is treated like an
				// absent extension.
				if (extensions != null)
					altName = (SubjectAltName)extensions.getExtensionByType (17);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			// Email attributes inside the subject DN are checked only when there is no
			// alternative-name extension. When that extension exists, its general names are
			// checked instead, each against both subtree lists.
			if (altName == null)
			{
				// ii
				// Skip if alternative names present
				return (verifyEmailAddressConstraints (state, subjectName));
			}
			else
			{
				// i
				return (verifyGeneralNames (state, altName.getGeneralNames ()));
			}
		}

		// Verify policyMappings, certificatePolicies and anyPolicy extensions
		// RFC 3280 Section 6.1.3(b)
		private boolean verifyPolicyInfo (CertPathState state, int n,
			X509V3Extensions	extensions, Vector policyQualifiers)
		{
			// i
			if (state.policyMapping > n)
				mapPolicies (state, extensions);
			
			CertPolicies	certPolicies = null;
			
			// Type 32 is the certificate policies extension. A lookup error counts as no
			// extension, and a certificate without one passes this step with the state unchanged.
			try
			{
				if (extensions != null)
					certPolicies = (CertPolicies)extensions.getExtensionByType (32);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			// iv
			if (certPolicies == null)
				return (true);
			
			// ii
			if ((state.initialPolicySet != null) && (state.explicitPolicy <= n))
			{
				// Once explicitPolicy has dropped to n or below and the caller gave initial
				// policies, every policy the certificate lists must be one of them. Example: an
				// anchor at n = 1 carrying requireExplicitPolicy 0 sets explicitPolicy to 1, so
				// from n = 2 on, any policy id outside the initial set rejects the path.
				for (int i = 0; i < certPolicies.getPoliciesCount (); i++)
				{
					byte[]	certPolicyId = null;
					
					try
					{
						certPolicyId = certPolicies.getCertPolicyId (i);
					}
					catch (CertificateException e)
					{
						// Empty
					}
					
					if (!CertJUtils.containsByteArray (state.initialPolicySet, certPolicyId))
						return (false);
				}
			}
			
			// v
			if (certPolicies.getCriticality ())
			{
				// Only a critical policies extension narrows the acceptable set; a non-critical
				// one is accepted without touching it. An empty set after narrowing rejects the
				// path at once.
				updateAcceptablePolicySet (state, certPolicies, policyQualifiers);
				
				if (state.acceptablePolicySet.size () == 0)
					return (false);
			}
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(b.iv)
		private void updateAcceptablePolicySet (CertPathState state, CertPolicies certPolicies,
			Vector	policyQualifiers)
		{
			// Collects this certificate's policy ids in order, duplicates included, so they can be
			// combined with the running acceptable set.
			Vector	auxPolicySet = new Vector ();
			
			for (int i = 0; i < certPolicies.getPoliciesCount (); i++)
			{
				byte[]	certPolicyId = null;
				
				try
				{
					certPolicyId = certPolicies.getCertPolicyId (i);
				}
				catch (CertificateException e)
				{
					// Empty
				}
				
				auxPolicySet.addElement (certPolicyId);
				
				// When a collection vector is given, each policy id is also recorded with its
				// qualifiers as a PolicyInformation. A qualifier lookup error leaves the
				// qualifiers null, and a PolicyInformation that cannot be built is skipped.
				if (policyQualifiers != null)
				{
					PolicyQualifiers qualifiers = null;
					
					try
					{
						qualifiers = certPolicies.getPolicyQualifiers (i);
					}
					catch (CertificateException e)
					{
						// Empty
					}
					
					try
					{
						policyQualifiers.addElement (new PolicyInformation (certPolicyId, qualifiers));
					}
					catch (CertPathException e)
					{
						// Empty
					}
				}
			}
			
			// A null acceptable set means nothing has narrowed it yet, so the first critical
			// policies extension simply becomes the set. Later ones are intersected with it.
			if (state.acceptablePolicySet == null)
			{
				state.acceptablePolicySet = auxPolicySet;
			}
			else
			{
				CertJUtils.intersectByteArrayLists (state.acceptablePolicySet, auxPolicySet);
			}
		}

		// RFC 3280 Section 6.1.3(b.v)
		private boolean verifyPolicySets (CertPathState state)
		{
			// A null acceptable set passes, since no policies have been required or narrowed; an
			// empty set fails.
			if (state.acceptablePolicySet == null)
				return (true);
			else if (state.acceptablePolicySet.size () == 0)
				return (false);
			
			if (state.initialPolicySet == null)
				return (true);
			
			// The intersection with the initial set works on a copy, so this check leaves the
			// state's acceptable set as it was. The path fails only when no acceptable policy is
			// also an initial policy.
			Vector auxPolicySet = (Vector)state.acceptablePolicySet.clone ();
			
			CertJUtils.intersectByteArrayLists (auxPolicySet, state.initialPolicySet);
			
			if (auxPolicySet.size () == 0)
				return (false);
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(c)
		private boolean verifyOtherCriticalExtensions (CertPathCtx ctx, X509V3Extensions extensions,
			int	i)
		{
			// With no extensions, or with option bit 0x80 set, the whole critical-extension step
			// is skipped.
			if (extensions == null)
				return (true);
			
			int pathOptions = ctx.getPathOptions ();
			
			// i
			if ((pathOptions & 0x80) != 0)
				return (true);
			
			// Only critical extensions are examined, and of those only basic constraints carries a
			// rule here; any other critical extension is let through.
			for (int count = 0; count < extensions.getExtensionCount (); count++)
			{
				X509V3Extension extension = null;
				
				try
				{
					extension = extensions.getExtensionByIndex (count);
				}
				catch (CertificateException e)
				{
					// Empty
				}
				
				if ((extension != null) && extension.getCriticality ())
				{
					switch (extension.getExtensionType ())
					{
						case 19:	// basic constraints
							// i
							if ((pathOptions & 0x20) != 0)
								break;
							
							// Unless option bit 0x20 is set, a critical basic constraints pathLen
							// of zero or more limits the index: the path fails when pathLen + 1 is
							// less than i. Example: at i = 3, a pathLen of 1 gives 2 < 3 and
							// rejects. A negative pathLen adds no limit.
							int pathLen = ((BasicConstraints)extension).getPathLen ();
				
							if (pathLen >= 0)
							{
								if ((pathLen + 1) < i)
									return (false);
							}
							break;
						
						default:
							break;
					}
				}
			}
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(d)
		private boolean verifyBasicConstraints (CertPathCtx ctx, X509V3Extensions extensions)
		{
			// i
			if ((ctx.getPathOptions () & 0x20) != 0)
				return (true);
			
			// Option bit 0x20 skips this check. Otherwise a CA certificate must carry basic
			// constraints (type 19) with the CA flag set; a missing extension or a lookup error
			// rejects it.
			BasicConstraints basicConstraints = null;
			
			try
			{
				if (extensions != null)
					basicConstraints = (BasicConstraints)extensions.getExtensionByType (19);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			// iii
			if (basicConstraints == null)
				return (false);
			
			// ii
			if (!basicConstraints.getCA ())
				return (false);
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(f)
		private void updateNameConstraints (CertPathCtx ctx, CertPathState state, X509V3Extensions extensions)
		{
			// i
			if ((ctx.getPathOptions () & 0x10) != 0)
				return;
			
			// Option bit 0x10 skips name constraints. Otherwise type 30 is read, and a certificate
			// without it leaves both subtree lists as they were.
			NameConstraints nameConstraints = null;
			
			try
			{
				if (extensions != null)
					nameConstraints = (NameConstraints)extensions.getExtensionByType (30);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			// ii
			if (nameConstraints == null)
				return;
			
			// iii, iv
			GeneralSubtrees permittedSubtrees = 
				nameConstraints.getPermittedSubtrees ();
			
			// The permitted list starts null, meaning unrestricted, so the first permitted
			// subtrees are copied into a new list and later ones narrow it through
			// intersectNameSubtrees. The excluded subtrees are then added by union.
			if (state.constrainedSubtrees == null)
			{
				state.constrainedSubtrees = new GeneralNames ();
				
				uniteNameSubtrees (state.constrainedSubtrees, permittedSubtrees);
			}
			else
			{
				intersectNameSubtrees (state.constrainedSubtrees, permittedSubtrees);
			}
			
			// v
			uniteNameSubtrees (state.excludedSubtrees, nameConstraints.getExcludedSubtrees ());
		}

		// RFC 3280 Section 6.1.3(h, i, j)
		private void updatePolicyConstraints (CertPathState state, X509V3Extensions extensions, int n)
		{
			// Type 36 is read as policy constraints; -1 in either field means that field is
			// absent.
			PolicyConstraints 	policyConstraints = null;
			
			try
			{
				if (extensions != null)
					policyConstraints = (PolicyConstraints)extensions.getExtensionByType (36);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			if (policyConstraints == null)
				return;
			
			int requireExplicitPolicy 	= policyConstraints.getExplicitPolicy ();
			// Each present field can only lower its counter, to n plus the field's value. Example:
			// in a four-certificate path, a requireExplicitPolicy of 1 at n = 2 lowers
			// explicitPolicy from 5 to 3, so explicit policy checking applies from position 3 on.
			int inhibitPolicyMapping	= policyConstraints.getPolicyMapping ();
			
			// i, iii
			if ((requireExplicitPolicy != -1) && ((n + requireExplicitPolicy) < state.explicitPolicy))
				state.explicitPolicy = n + requireExplicitPolicy;
			
			// iii, iv
			if ((inhibitPolicyMapping != -1) && ((n + inhibitPolicyMapping) < state.policyMapping))
				state.policyMapping = n + inhibitPolicyMapping;
		}

		// RFC 3280 Section 6.1.3(k)
		private boolean verifyKeyUsage (CertPathCtx ctx, X509V3Extensions extensions)
		{
			// i
			if ((ctx.getPathOptions () & 0x40) != 0)
				return (true);
			
			// Option bit 0x40 skips this check. A missing or non-critical key usage extension
			// (type 15) passes, and a critical one passes only when bit 0x4000000 is set in its
			// value.
			KeyUsage keyUsage = null;
			
			try
			{
				if (extensions != null)
					keyUsage = (KeyUsage)extensions.getExtensionByType (15);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			// ii
			if (keyUsage == null)
				return (true);
			
			// iii
			if (!keyUsage.getCriticality ())
				return (true);
			
			// iv
			if ((keyUsage.getKeyUsage () & 0x4000000) == 0)
				return (false);
			
			return (true);
		}

		// RFC 3280 Section 4.2.1.7(a)
		private boolean verifyGeneralNames (CertPathState state, GeneralNames generalNames)
		{
			try
			{
				// Every general name in the alternative-name extension must pass the subtree
				// checks; one failure or a name read error rejects the certificate. An extension
				// with no names passes.
				for (int i = 0; i < generalNames.getNameCount (); i++)
				{
					if (!verifyNameSubtrees (state, generalNames.getGeneralName (i)))
						return (false);
				}
			}
			catch (NameException e)
			{
				return (false);
			}
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(a.1)
		private boolean verifyNameSubtrees (CertPathState state, GeneralName name)
		{
			// Names are compared only with subtree entries of the same general-name type.
			int 	nameType 		= name.getGeneralNameType ();
			
			try
			{
				if (state.constrainedSubtrees != null)
				{
					// i
					boolean sameType = false;
					
					// While a permitted list exists, the name must match at least one permitted
					// entry of its own type. If none of that type match, including when the list
					// holds no entry of that type, the name is rejected.
					for (int i = 0; i < state.constrainedSubtrees.getNameCount (); i++)
					{
						GeneralName subtreeName = state.constrainedSubtrees.getGeneralName (i);
						if (nameType == subtreeName.getGeneralNameType ())
						{
							if (matchGeneralNames (name, subtreeName, nameType))
								sameType = true;
						}
					}
					
					// ii
					if (!sameType)
						return (false);
				}
				
				// A match with any excluded entry of the same type rejects the name, whatever the
				// permitted list allowed. excludedSubtrees is created empty and is never null
				// here.
				for (int i = 0; i < state.excludedSubtrees.getNameCount (); i++)
				{
					GeneralName subtreeName = state.excludedSubtrees.getGeneralName (i);
					
					// ii
					if (nameType == subtreeName.getGeneralNameType ())
					{
						// iii
						if (matchGeneralNames (name, subtreeName, nameType))
							return (false);
					}
				}
			}
			catch (NameException e)
			{
				return (false);
			}
			
			return (true);
		}

		// RFC 3280 Section 6.1.3(a.2)
		private boolean verifyEmailAddressConstraints (CertPathState state, X500Name subjectName)
		{
			// Each RDN holding an email address attribute (type 7) is checked on its own. An RDN
			// that raises a NameException is skipped, and the scan goes on.
			for (int i = 0; i < subjectName.getRDNCount (); i++)
			{
				try
				{
					RDN rdn = subjectName.getRDN (i);
					
					// 7: email address attribute
					AttributeValueAssertion av = rdn.getAttribute (7);
					
					if (av != null)
					{
						String emailAddress = av.getStringAttribute ();
						
						// ii
						if (state.constrainedSubtrees != null)
						{	// ii.1
							boolean permitted = true;
							for (int j = 0; j < state.constrainedSubtrees.getNameCount (); j++)
							{
								GeneralName subtreeName = state.constrainedSubtrees.getGeneralName (j);
								
								// ii.1 (2: rfc822 name)
								if (subtreeName.getGeneralNameType () == 2)
								{
									permitted = matchRfc822Names (emailAddress, (String)subtreeName.getGeneralName ());
									if (permitted)
										break;
								}
							}
							if (!permitted)
								return (false);
						}
						
						// ii.2
						for (int j = 0; j < state.excludedSubtrees.getNameCount (); j++)
						{
							// An address matching any excluded rfc822 entry rejects the
							// certificate.
							GeneralName subtreeName = state.excludedSubtrees.getGeneralName (j);
							
							// ii.2 (2: rfc822 name)
							if (subtreeName.getGeneralNameType () == 2)
							{
								if (matchRfc822Names (emailAddress, (String)subtreeName.getGeneralName ()))
									return (false);
							}
						}
					}
				}
				catch (NameException e)
				{
					// Empty
				}
			}
			
			return (true);
		}

		// RFC 3280 Section 6.1.4(b)
		private void mapPolicies (CertPathState state, X509V3Extensions extensions)
		{
			// Empty
		}

		// Intersect generalName list and name subtrees
		// RFC 3280 Section 6.1.4(g)
		private void intersectNameSubtrees (GeneralNames names, GeneralSubtrees subtrees)
		{
			// Narrows the permitted list to what also lies within the new permitted subtrees. The
			// list is walked backwards so that removing entry i does not shift entries not yet
			// visited.
			try
			{
				GeneralName		generalName = null;
				
				for (int i = names.getNameCount () - 1; i >= 0; i--)
				{
					generalName = names.getGeneralName (i);
					
					// A name is kept when some new subtree of its type equals it or contains it.
					// When a new subtree lies inside it, the name is replaced by that narrower
					// subtree. A name with no matching subtree of its type is removed.
					boolean		isKeptName = false;
					
					for (int j = 0; j < subtrees.getSubtreeCount (); j++)
					{
						GeneralName 	subtree = null;
						
						try
						{
							subtree = subtrees.getBase (j);
							
							if (subtree.getGeneralNameType () != generalName.getGeneralNameType ())
								continue;
						}
						catch (NameException e)
						{
							// Empty
						}
						
						switch (compareAltNames (generalName, subtree))
						{
							case CMP_DIFFERENT:
								break;
							
							case CMP_SMALLER:
							case CMP_SAME:
								isKeptName = true;
								break;
							
							case CMP_LARGER:
								isKeptName = true;

								// If new subtree, substitute name in list with it
								names.getGeneralNames ().setElementAt (subtree, i);
								break;
						
							default:
						}
					}
					
					// Remove name if not included in subtree, don't keep names from the
					// same type not listed in subtree
					if (!isKeptName)
						names.getGeneralNames ().removeElementAt (i);
				}
			}
			catch (NameException ne)
			{
				// Empty
			}
		}

		// Unite new name subtrees to old name subtrees
		// RFC 3280 Section 6.1.4(h.1)(h.2)
		private void uniteNameSubtrees (GeneralNames names, GeneralSubtrees subtrees)
		{
			// Adds the new subtrees by union. A subtree already covered by an entry of its type is
			// dropped, a subtree covering an entry replaces it, and one unrelated to every entry
			// is appended. A subtree that cannot be read ends the loop, so later subtrees are not
			// added.
			try
			{
				GeneralName subtree = null;
				GeneralName generalName = null;
				
				for (int i = 0; i < subtrees.getSubtreeCount (); i++)
				{
					try
					{
						subtree = subtrees.getBase (i);
					}
					catch (NameException e)
					{
						break;
					}
					
					boolean insertName = true;
					
					for (int j = names.getNameCount () - 1; j >= 0; j--)
					{
						generalName = names.getGeneralName (j);
						
						if (subtree.getGeneralNameType () != generalName.getGeneralNameType ())
							continue;
						
						switch (compareAltNames (generalName, subtree))
						{
							case CMP_DIFFERENT:
								break;
							
							case CMP_SMALLER:
								insertName = false;
								// If new subtree, substitute name in list with it
								names.getGeneralNames ().setElementAt (subtree, j);
								break;
							
							case CMP_LARGER:
							case CMP_SAME:
								insertName = false;
								break;
							
							default:
						}
					}
					
					// Only a subtree that neither covers nor lies inside any entry of its type is
					// appended.
					if (insertName)
						names.addGeneralName (subtree);
				}
			}
			catch (NameException ne)
			{
				// Empty
			}
		}

		// RFC 3280 6.1(a)
		// Allocates memory for CertPathState and initializes it
		private CertPathState createCertPathState (CertPathCtx ctx, int pathCnt)
		{
			// Both policy sets start from the caller's policies. Without policies both stay null,
			// meaning no initial restriction and no narrowing yet.
			byte[][]	oidArray = ctx.getPolicies ();
			
			Vector		initialPolicySet 	= null;
			Vector		acceptablePolicySet = null;
			
			if (oidArray != null)
			{
				initialPolicySet = createPolicySet (oidArray);
				// The two sets are built as separate vectors, so narrowing the acceptable set
				// cannot alter the initial set.
				acceptablePolicySet = createPolicySet (oidArray);
			}
			
			// Permitted subtrees start null (unrestricted) and excluded subtrees start empty. Both
			// counters start at pathCnt + 1, one past the largest n, so neither applies until a
			// policy constraints extension lowers it.
			return (new CertPathState (initialPolicySet, 
				acceptablePolicySet, null, new GeneralNames (), pathCnt + 1, pathCnt + 1));
		}
		
		// Updates certificate path state initialized with create<>
		private void updateCertPathState (CertPathCtx ctx, CertPathState state,
			X509Certificate cert, Vector policyQualifiers)
		{
			// 2
			int n = 1;
			
			// The anchor is processed at n = 1 with only the state-building steps. The boolean
			// from verifyPolicyInfo is not checked here, so the anchor's policies shape the state
			// but cannot reject the path.
			X509V3Extensions	extensions = cert.getExtensions ();
			
			// a
			verifyPolicyInfo (state, n, extensions, policyQualifiers);
			
			// e, f
			updateNameConstraints (ctx, state, extensions);
			
			// h, i, j
			updatePolicyConstraints (state, extensions, n);
		}
		
		// Find the next candidates for issuer certificates using the
		// Issuer DN and optional the Authority Key Identifier extension.
		// RFC 3280 Section 4.2.1.1
		private void getNextCertUsingIssuerAndAuthKeyId 
			(CertPathCtx ctx, X500Name issuerName, X509V3Extensions extensions,
			Vector	nextCanditates) throws CertPathException
		{
			// Match by subject name only when the path options say so
			if ((ctx.getPathOptions () & 0x200) != 0)
			{
				// Option bit 0x200 forces lookup by subject name alone and ignores any Authority
				// Key Identifier.
				findCertBySubject (ctx, issuerName, nextCanditates);
				return;
			}
			
			AuthorityKeyID authKeyID = null;
		
			try
			{
				// Type 35 is the Authority Key Identifier. When it is absent or unreadable,
				// candidates are found by subject name alone.
				if (extensions != null)
					authKeyID = (AuthorityKeyID)extensions.getExtensionByType (35);
			}
			catch (CertificateException e)
			{
				// Empty
			}
			
			if (authKeyID != null)
			{
				getIssuersWithAuthKeyId (ctx, issuerName, authKeyID, nextCanditates);
			}
			else
			{
				findCertBySubject (ctx, issuerName, nextCanditates);
			}
		}

		private void getIssuersWithAuthKeyId (CertPathCtx ctx, X500Name issuerName,
			AuthorityKeyID authKeyID, Vector	nextCanditates) throws CertPathException
		{
			// Select issuers with the KeyIdentifier attribute
			// (a) equal to the AuthorityKeyIdentifier or
			byte[] keyID = authKeyID.getKeyID ();
				
			// A key identifier, when present, decides the lookup, and the issuer and serial fields
			// of the extension are then not consulted.
			if (keyID != null)
			{
				
				getIssuersWithKeyId (ctx, issuerName, keyID, nextCanditates);
			}
			else
			{
				getIssuersWithoutKeyId (ctx, authKeyID, nextCanditates);
			}
		}
		
		// (a) equal to the AuthorityKeyIdentifier
		private void getIssuersWithKeyId (CertPathCtx ctx, X500Name issuerName, byte[] keyID,
			Vector	nextCanditates) throws CertPathException
		{
			// By Subject name
			Vector auxCanditates = new Vector ();
			
			// Candidates are first found by a subject name equal to the issuer name, then filtered
			// by their Subject Key Identifier.
			findCertBySubject (ctx, issuerName, auxCanditates);
			
			X509V3Extensions	extensions = null;
			int					size		= auxCanditates.size ();

			// Walking from the end lets removeElementAt drop entries without skipping the next
			// one. A candidate survives only if it has extensions and a Subject Key Identifier
			// (type 14) equal to keyID byte for byte.
			while (size-- > 0)
			{
				extensions = ((X509Certificate)auxCanditates.elementAt (size)).getExtensions ();
				
				if (extensions == null)
				{
					auxCanditates.removeElementAt (size);
				}
				else
				{
					SubjectKeyID subjectKeyID = null;
					
					try
					{
						if (extensions != null)
							subjectKeyID = (SubjectKeyID)extensions.getExtensionByType (14);
					}
					catch (CertificateException e)
					{
						// Empty
					}
					
					if (subjectKeyID == null)
					{
						auxCanditates.removeElementAt (size);
					}
					else if (!CertJUtils.byteArraysEqual (keyID, 
						subjectKeyID.getKeyID ()))
					{
						auxCanditates.removeElementAt (size);
					}
				}
			}
			
			// Only the filtered survivors reach the caller's vector.
			CertJUtils.mergeLists (nextCanditates, auxCanditates);
		}
		
		// Select issuers with the authKeyID
		// (b) The keyIdentifier field of the AuthorityKeyIdentifier is not present and
		private void getIssuersWithoutKeyId (CertPathCtx ctx,
			AuthorityKeyID authKeyID, Vector	nextCanditates) throws CertPathException
		{
			// Without a key identifier, the lookup needs both the serial number and the authority
			// cert issuer names. An empty serial or missing issuer names add no candidates.
			byte[]		serialNumber = authKeyID.getSerialNumber ();
			
			if (serialNumber.length == 0)
			{
				// Ignore authKeyID that doesn't contain keyID nor serial number
				return;
			}
			
			GeneralNames authCertIssuer = authKeyID.getAuthorityCertIssuer ();
			
			if (authCertIssuer == null)
			{
				// Ignore authKeyID that doesn't contain keyID nor Authority Cert Issuer
				return;
			}
			
			try
			{
				X500Name	certIssuer	= null;
				
				// Each issuer name is tried in turn. A directory name is looked up by issuer and
				// serial; any other form goes through a synthesized issuer-alt-name extension. A
				// name read error stops the loop and keeps the candidates already found.
				for (int count = 0; count < authCertIssuer.getNameCount (); count++)
				{
					GeneralName generalName = authCertIssuer.getGeneralName (count);
					
					// Select by Issuer and Serial Number (5: directory name)
					if (generalName.getGeneralNameType () == 5)
					{
						certIssuer = (X500Name)generalName.getGeneralName ();
						
						findCertByIssuerSerial (ctx, certIssuer, serialNumber,
										nextCanditates);
					}
					else
					{
						getIssuersWithIssuerAltNameExtension (ctx, generalName, serialNumber,
							nextCanditates);
					}
				}
			}
			catch (NameException e)
			{
				// Empty
			}
		}

		// Select trusted certification authority certificates based on IssuerAltName 
		// (e) The authorityCertIssuer and authorityCertSerialNumber fields of the
		//		AuthorityKeyIdentifier are present and match a 
		//		single non-DN form GeneralName
		private void getIssuersWithIssuerAltNameExtension (CertPathCtx ctx,
			GeneralName generalName, byte[] serialNumber, Vector	nextCanditates)
			throws CertPathException
		{
			// Wraps the single name into a non-critical IssuerAltName inside a one-entry extension
			// set, which serves as the search key. If building it fails, no candidates are added.
			GeneralNames generalNames = new GeneralNames ();

			generalNames.addGeneralName (generalName);
			
			X509V3Extensions extensions = null;
			
			try
			{
				IssuerAltName	issuerAltName	= new IssuerAltName (generalNames, false);
				
				extensions = new X509V3Extensions (1);
					
				extensions.addV3Extension (issuerAltName);	
			}
			catch (CertificateException e)
			{
				return;
			}
				
			Vector	auxCanditates = new Vector ();
				
			// The search passes no subject name, so only the extensions select. The results are
			// then cut to those whose serial number equals the authority serial, walking backwards
			// so removals skip nothing.
			findCertByExtensions (ctx, null, extensions, auxCanditates);
				
			int	count = auxCanditates.size (); 
			
			while (count-- > 0)
			{
				X509Certificate cert = (X509Certificate)auxCanditates.elementAt (count);
				
				if (!CertJUtils.byteArraysEqual (serialNumber, 
					cert.getSerialNumber ()))
				{
					auxCanditates.removeElementAt (count);
				}
			}
			
			CertJUtils.mergeLists (nextCanditates, auxCanditates);	
		}
		
		// Compare two printable strings ignoring case and excessive white space
		private boolean printableStringsEqual (String a, String b)
		{
			// Both strings are canonicalized before comparing, so "  Acme   Corp " and "ACME CORP"
			// are equal.
			return ((convertToCanonicalString (a).equals (convertToCanonicalString (b)) == true));
		}
		
		// Returns the string with excessive white space removed, in upper case
		private String convertToCanonicalString (String str)
		{
			//  Remove excessive whitespace and capitalize string
			StringBuffer	buffer 		 	= new StringBuffer ();
			// isPreviousSpace starts true, so leading spaces are dropped and only the first space
			// of a run is copied; size tracks the buffer length. Only the ' ' character counts as
			// white space, so tabs and other blanks are kept.
			boolean			isPreviousSpace = true;
			int				size			= 0;
			
			for (int i = 0; i < str.length (); i++)
			{
				char ch = str.charAt (i);
				
				if (ch == ' ')
				{
					if (isPreviousSpace)
						continue;
					else if (size != 0)
					{
						buffer.append (ch);
						size++;
					}
					isPreviousSpace = true;				
				}
				else
				{
					if (isPreviousSpace)
						isPreviousSpace = false;
					buffer.append (ch);
					size++;
				}
			}
			
			// Drop the trailing space
			if (isPreviousSpace && size > 0)
				size--;
			
			// One trailing space survives the loop when the input ends in spaces, so size is
			// reduced by one before copying out. Example: "ab  " collects "ab " and returns "AB".
			char[] aux = new char[size];
			
			buffer.getChars (0, size, aux, 0);

			// toUpperCase uses the default locale.
			return (new String (aux).toUpperCase ());
		}
		
		private int compareAltNames (GeneralName a, GeneralName b)
		{
			boolean	result1;
			boolean	result2;
			
			// Each name is tested against the other in both directions with the matcher for its
			// type. Callers must pass two names of the same type, since b is cast by a's type, and
			// an unknown type gives DIFFERENT. Example: a = DNS "mail.example.com" and b =
			// "example.com" give result1 true and result2 false, so SMALLER.
			switch (a.getGeneralNameType ())
			{
				case 1:	// other name
				{
					OtherName va = (OtherName)a.getGeneralName ();
					OtherName vb = (OtherName)b.getGeneralName ();
						
					result1 = matchOtherNames (va, vb);
					result2 = matchOtherNames (vb, va);
					break;
				}
				
				case 2:	// rfc822 name
				{
					String va = (String)a.getGeneralName ();
					String vb = (String)b.getGeneralName ();
						
					result1 = matchRfc822Names (va, vb);
					result2 = matchRfc822Names (vb, va);
					break;
				}
				
				case 3:	// DNS name
				{
					String va = (String)a.getGeneralName ();
					String vb = (String)b.getGeneralName ();
						
					result1 = matchDnsNames (va, vb);
					result2 = matchDnsNames (vb, va);
					break;
				}
				
				case 4:	// X.400 address
				{
					ORAddress va = (ORAddress)a.getGeneralName ();
					ORAddress vb = (ORAddress)b.getGeneralName ();
						
					result1 = matchX400Addresses (va, vb);
					result2 = matchX400Addresses (vb, va);
					break;
				}
				
				case 5:	// directory name
				{
					X500Name va = (X500Name)a.getGeneralName ();
					X500Name vb = (X500Name)b.getGeneralName ();
						
					result1 = matchDirectoryNames (va, vb);
					result2 = matchDirectoryNames (vb, va);
					break;
				}
				
				case 6:	// EDI party name
				{
					EDIPartyName va = (EDIPartyName)a.getGeneralName ();
					EDIPartyName vb = (EDIPartyName)b.getGeneralName ();
						
					result1 = matchEdiPartyNames (va, vb);
					result2 = matchEdiPartyNames (vb, va);
					break;
				}
				
				case 7:	// resource locator
				{
					String va = (String)a.getGeneralName ();
					String vb = (String)b.getGeneralName ();

					result1 = matchResourceLocators (va, vb);
					result2 = matchResourceLocators (vb, va);
					break;
				}
				
				case 8:	// IP address
				{
					byte[] va = (byte[])a.getGeneralName ();
					byte[] vb = (byte[])b.getGeneralName ();

					result1 = matchIpAddresses (va, vb);
					result2 = matchIpAddresses (vb, va);
					break;
				}
				
				case 9:	// registered ID
				{
					String va = (String)a.getGeneralName ();
					String vb = (String)b.getGeneralName ();
						
					result1 = matchRegisteredIds (va, vb);
					result2 = matchRegisteredIds (vb, va);
					break;
				}
				
				default:
					result1 = false;
					result2 = false;
			}
			
			int result;
			
			if (result1 && result2)
				result = CMP_SAME;
			else if (result1)
				result = CMP_SMALLER;
			else if (result2)
				result = CMP_LARGER;
			else
				result = CMP_DIFFERENT;
				
			return (result);
		}

		private boolean matchGeneralNames (GeneralName a, GeneralName b,
			int nameType)
		{
			boolean	result;
			
			// A one-way test used by the subtree checks: it is true when name a lies within
			// subtree b under the matcher for nameType. Unknown types never match.
			switch (nameType)
			{
				case 1:	// other name
					result = matchOtherNames 
						((OtherName)a.getGeneralName (), (OtherName)b.getGeneralName ());
					break;
				
				case 2:	// rfc822 name
					result = matchRfc822Names 
						((String)a.getGeneralName (), (String)b.getGeneralName ());
					break;
				
				case 3:	// DNS name
					result = matchDnsNames 
						((String)a.getGeneralName (), (String)b.getGeneralName ());
					break;
				
				case 4:	// X.400 address
					result = matchX400Addresses
						((ORAddress)a.getGeneralName (), (ORAddress)b.getGeneralName ());
					break;
				
				case 5:	// directory name
					result = matchDirectoryNames
						((X500Name)a.getGeneralName (), (X500Name)b.getGeneralName ());
					break;
				
				case 6:	// EDI party name
					result = matchEdiPartyNames
						((EDIPartyName)a.getGeneralName (), (EDIPartyName)b.getGeneralName ());
					break;
				
				case 7:	// resource locator
					result = matchResourceLocators
						((String)a.getGeneralName (), (String)b.getGeneralName ());
					break;
				
				case 8:	// IP address
					result = matchIpAddresses
						((byte[])a.getGeneralName (), (byte[])b.getGeneralName ());
					break;
				
				case 9:	// registered ID
					result = matchRegisteredIds
						((String)a.getGeneralName (), (String)b.getGeneralName ());
					break;
					
				default:
					result = false;
			}
			
			return (result);
		}
		
		// RFC 3280 Section 4.2.1.7
		private boolean matchOtherNames (OtherName a, OtherName b)
		{
			// Other names match only when both are present and equal.
			return ((a != null) && (b != null) ? a.equals (b) : false);
		}
		
		// RFC 3280 Section 4.2.1.7
		private boolean matchRfc822Names (String a, String b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			// If the subtrees match
			if (isNameIncluded (b, a))
			{
				if (a.length () == b.length ())
					return (true);
				
				// If the subtree is a domain name
				if (b.charAt (0) == '.')
					return (true);
				
				// If the subtree is an email address
				if (a.charAt (a.length () - 1 - b.length ()) == '@')
					return (true);
			}
			
			return(false);
		}

		// RFC 3280 Section 4.2.1.7
		private boolean matchDirectoryNames (X500Name a, X500Name b)
		{
			if ((a == null) || (b == null))
				return (false);

			// Name a lies within b when a has at least as many RDNs as b and each of b's RDNs is
			// matched by a's RDN at the same index, starting from 0. Any RDNs a has beyond b's
			// count are ignored.
			int	countA	= a.getRDNCount ();
			int countB	= b.getRDNCount ();
			
			if (countA < countB)
				return (false);
			
			try
			{
				RDN	rdnA = null;
				RDN	rdnB = null;
				
				for (int i = 0; i < countB; i++)
				{
					rdnA = a.getRDN (i);
					rdnB = b.getRDN (i);
					
					if (!matchNameAttributeSets (rdnA, rdnB))
						return (false);
				}
				
				return (true);
			}
			catch (NameException e)
			{
				return (false);
			}
		}

		//  RFC 3280 Section 4.2.1.7
		private boolean matchDnsNames (String a, String b)
		{
			// Host a lies within b when b is a case-insensitive suffix of a and either they are
			// the same length or the character before the suffix in a is '.'. Example:
			// "host.example.com" lies within "example.com" through the '.' at index 4, but
			// "badexample.com" does not, because that character is 'd'.
			if ((a == null) || (b == null))
				return (false);
			
			// If the subtrees match
			if (isNameIncluded (b, a))
			{
				if (a.length () == b.length ())
					return (true);
				
				// If the subtree is not a leaf node
				if (a.charAt (a.length () - 1 - b.length ()) == '.')
					return (true);
			}
			
			return(false);
		}

		//  RFC 3280 Section 4.2.1.7
		private boolean matchX400Addresses (ORAddress a, ORAddress b)
		{
			// If one of the address is non-present
			if ((a == null) || (b == null))
				return (false);

			// If the subtree do not match
			BuiltInDomainDefinedAttributes domainDefinedAttributesA = 
				a.getBuiltInDomainDefinedAttributes ();
			BuiltInDomainDefinedAttributes domainDefinedAttributesB = 
				b.getBuiltInDomainDefinedAttributes ();
			
			ExtensionAttributes	extensionAttributesA = a.getExtensionAttributes ();
			ExtensionAttributes	extensionAttributesB = b.getExtensionAttributes ();					
			
			// Address a lies within b only when the standard attributes match. The domain-defined
			// attributes and the extension attributes must each be either absent on both sides or
			// present on both and matching.
			return ( matchStandardAttributeLists (a.getBuiltInStandardAttributes (), 
				b.getBuiltInStandardAttributes ()) &&
				((domainDefinedAttributesA == null && domainDefinedAttributesB == null) || 
				((domainDefinedAttributesA != null) && 
				 (domainDefinedAttributesB != null) && 
				matchDefinedAttributeLists (domainDefinedAttributesA, domainDefinedAttributesB))) &&
				((extensionAttributesA == null && extensionAttributesB == null) || 
				((extensionAttributesA != null) && 
				 (extensionAttributesB != null) && 
				matchExtensionAttributeLists (extensionAttributesA, extensionAttributesB))) );
		}

		//  RFC 3280 Section 4.2.1.7
		private boolean matchEdiPartyNames (EDIPartyName a, EDIPartyName b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			// EDI party names match only by equality.
			return(a.equals (b));
		}
		
		//  RFC 3280 Section 4.2.1.7
		private boolean matchResourceLocators (String a, String b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			// ii. Parse name and match domain with a subtree
			// <scheme>:[//<host><port>][/[<path><params>][?<query>][#<fragment>]]
			String hostA = extractHostName (a);
			String hostB = extractHostName (b);
			
			// If the subtrees match
			if (isNameIncluded (hostB, hostA))
			{
				// If they are the same
				if (hostA.length () == hostB.length ())
					return (true);
				
				// If the subtree is a domain name
				if (hostB.charAt (0) == '.')
					return (true);
			}
			
			return(false);
		}

		//  RFC 3280 Section 4.2.1.7
		private boolean matchIpAddresses (byte[] a, byte[] b)
		{
			// An entry of 4 or 16 bytes is a plain address, and one of 8 or 32 bytes is an address
			// followed by a mask; any other length never matches. a's mask bytes are stored
			// inverted. b's mask is kept as given, or set to all ones when b has no mask.
			if ((a == null) || (b == null))
				return (false);
			
			int lenA = a.length;
			int lenB = b.length;
			
			byte[] addressA = new byte [16];
			byte[] addressB = new byte [16];
			byte[] maskA = new byte [16];
			byte[] maskB = new byte [16];
			int len1;
			int len2;
			
			// An address of 4 (IPv4) or 16 (IPv6) bytes carries no mask;
			// 8 or 32 bytes hold an address followed by a mask of the same length.
			// Each byte string is in big endian format.
			
			switch (lenA)
			{
				case 32:
				case 8:
		       	    len1 = lenA / 2;
	
					// Create mask from the inverted mask bits
					for (int i = 0; i < len1; i++)
					{
						addressA[i] = a [i];
						maskA[i] = (byte)~a [len1 + i];
					}

					break;
				
				case 16:
				case 4:
		        	len1 = lenA;
			
					// Create mask of all 0's
					for (int i = 0; i < len1; i++)
					{
						addressA[i] = a[i];
						maskA[i] = 0;
					}
	
					break;
					
				default:
					return (false);
			}
			
			switch (lenB)
			{
				case 32:
				case 8:
			    	len2 = lenB / 2;
				
					for (int i = 0; i < len2; i++)
					{
						addressB[i] = b[i];
						maskB[i] = b [len2 + i];
					}

					break;
		 	    	
				case 16:
				case 4:
				    len2 = lenB;
		    	    
					for (int i = 0; i < len2; i++)
					{
						addressB[i] = b [i];
						maskB[i] = (byte)0x0ff;
					}

					break;
					
				default:
					return (false);
			}

			// After the masks are split off, both sides must have the same byte count, so a 4-byte
			// address never matches a 16-byte one.
			if (len1 != len2)
				return (false);
			
			for (int i = 0; i < len1; i++)
			{
				// Clear high order bits using subnet mask
				if ((maskB[i] & addressA[i]) != addressB[i])
					return (false);
				// Check if high order bits are superset of bits in network address
				else if ((maskB[i] & (addressA[i] | maskA[i])) != addressB[i])
					return (false);
			}
		 	
			return (true);
		}

		//  RFC 3280 Section 4.2.1.7
		private boolean matchRegisteredIds (String a, String b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			// Registered ids match only on string equality.
			return(a.equals (b));
		}
		
		// RFC 3280 Section 4.2.1.7
		// Return true if attributes in a are superset of attributes in b
		private boolean matchNameAttributeSets (RDN a, RDN b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			// True when every attribute of b finds an attribute in a with the same type and a
			// matching value; a may hold extra attributes. Each b attribute is recorded at most
			// once, on its first match, so comparing the recorded count with countB tells whether
			// all were found.
			int countA 	= a.getAttributeCount ();
			int	countB	= b.getAttributeCount ();
			
			if (countA < countB)
				return (false);
			
			Vector	not_found = new Vector ();
			
			try
			{
				// Iterate over attributes from smaller set
				for (int i = 0; i < countB; i++)
				{
					AttributeValueAssertion currentAttributeB = b.getAttributeByIndex (i);
					
					for (int j = 0; j < countA; j++)
					{					
						AttributeValueAssertion currentAttributeA = a.getAttributeByIndex (j);
						
						// If the attribute types match
						if (matchNameAttributes (currentAttributeA, currentAttributeB))
						{
							not_found.addElement (currentAttributeB);
							break;
						}
					}
				}
			}
			catch (NameException ne)
			{
				return (false);
			}
			
			if (countB == not_found.size ())
				return (true);
			
			return (false);
		}
		
		// Value type rules for DN matching in name constraints
		// RFC 3280: 7.1 Comparison of Distinguished Names
		private boolean matchNameAttributes (AttributeValueAssertion a,
			AttributeValueAssertion b)
		{
			// Attributes must share a type. Their values are then read as strings, and a value
			// that cannot be read fails the match.
			if ((a == null) || (b == null))
				return (false);
			else if (a.getAttributeType () != b.getAttributeType ()) 
				return (false);
			
			String aValue = "";
			String bValue = "";
			
			try
			{
				aValue = a.getStringAttribute ();
				bValue = b.getStringAttribute ();
			}
			catch (NameException ne)
			{
				return (false);
			}
			
			// 7: email address attribute
			if (a.getAttributeType () == 7)
			{
				// Email address attributes use the rfc822 suffix rule rather than equality.
				return (matchRfc822Names (aValue, bValue));
			}
			
			// The value type code picks the comparison. The four listed string types need exact
			// equality, PrintableString compares canonical forms that ignore case and extra
			// spaces, and any other value type is treated as no match.
			switch (a.getValueType ())
			{
				case 3072:	// UTF8String
				case 5120:	// T61String
				case 7168:	// UniversalString
				case 7680:	// BMPString
					// Direct comparison
					return (aValue.equals (bValue));

				case 4864:	// PrintableString
					return (printableStringsEqual (aValue, bValue));
				
				default:
					// not supported
					return (false);
			}
		}		
		
		// RFC 3280 Section 4.1.2.9
		private boolean matchStandardAttributeLists (BuiltInStandardAttributes a,
				BuiltInStandardAttributes b)
		{
			// Country, administration domain, private domain and personal names must be present on
			// both sides and equal. The network address, terminal id, organization name, numeric
			// user id and organizational unit names are compared only when a has them, so a value
			// missing from a imposes nothing.
			if ((a == null) || (b == null))
				return (false);
			
			if (!matchOrNames (a.getCountryName (), b.getCountryName ()))
				return (false);
			else if (!matchOrNames (a.getAdminDomainName (), b.getAdminDomainName ()))
				return (false);
			
			if (a.getNetworkAddress () != null)
			{
				if (!a.getNetworkAddress ().equals (b.getNetworkAddress ()))
					return (false);
			}
			
			if (a.getTerminalIdentifier () != null)
			{
				if (!a.getTerminalIdentifier ().equals (b.getTerminalIdentifier ()))
					return (false);
			}
			
			if (!matchOrNames (a.getPrivateDomainName (), b.getPrivateDomainName ()))
				return (false);
			
			if (a.getOrganizationName () != null)
			{
				if (!a.getOrganizationName ().equals (b.getOrganizationName ()))
					return (false);
			}
			
			if (a.getNumericUserIdentifier () != null)
			{
				if (!a.getNumericUserIdentifier ().equals (b.getNumericUserIdentifier ()))
					return (false);
			}
			
			if (!matchPersonalNames (a.getPersonalName (), b.getPersonalName ()))
				return (false);
			
			if (a.getOrganizationalUnitNames () != null)
			{
				if (!a.getOrganizationalUnitNames ().equals (b.getOrganizationalUnitNames ()))
					return (false);
			}
			
			return (true);
		}

		// RFC 3280 Section 4.1.2.9
		private boolean matchDefinedAttributeLists (BuiltInDomainDefinedAttributes a,
			BuiltInDomainDefinedAttributes b)
		{
			// A b with no attributes accepts any a. Otherwise a may not have more attributes than
			// b, and each of a's attributes must equal b's attribute at the same index.
			if ((a == null) || (b == null))
				return (false);
			else if (b.getAttributeCount () == 0)
				return (true);
			else if (a.getAttributeCount () > b.getAttributeCount ())
				return (false);
			
			try
			{
				for (int i = 0; i < a.getAttributeCount (); i++)
				{
					if (!a.getAttribute (i).equals (b.getAttribute (i)))
						return (false);
				}
			}
			catch (NameException ne)
			{
				return (false);
			}
			
			return (true);
		}

		// RFC 3280 Section 4.1.2.9
		private boolean matchExtensionAttributeLists (ExtensionAttributes a,
			ExtensionAttributes b)
		{
			// A b with no attributes accepts any a. Otherwise a may not have more attributes than
			// b, and each attribute of a must match some attribute of b, in any order.
			if ((a == null) || (b == null))
				return (false);
			
			int countA = a.getAttributeCount ();
			int countB = b.getAttributeCount ();
			
			if (countB == 0)
				return (true);
			else if (countA > countB)
				return (false);

			try
			{
				for (int i = 0; i < countA; i++)
				{
					ExtensionAttribute attributeA = a.getAttribute (i);
					boolean found = false;
					
					for (int j = 0; j < countB; j++)
					{
						ExtensionAttribute attributeB = b.getAttribute (j);
						
						if (matchExtensionAttributes (attributeA, attributeB))
						{
							found = true;
							break;
						}
					}
					
					if (!found)
						return (false);
				}
			}
			catch (NameException ne)
			{
				return (false);
			}
			
			return (true);
		}		

		// RFC 3280 Sections 4.1.2.9 and 4.2.2.4
		private boolean matchExtensionAttributes (ExtensionAttribute a,
			ExtensionAttribute b)
		{
			if ((a == null) || (b == null))
				return (false);

			// The types must agree, and the type then selects how the values are cast and
			// compared. Most branches treat two absent values as equal, while personal names,
			// unit-name lists, domain-defined lists and OR names require both values to be
			// present.
			int attributeType = a.getAttributeType ();
			
			if (attributeType != b.getAttributeType ())
				return (false);
			
			switch (attributeType)
			{
				case 1:
				case 2:
				case 3:
				case 7:
				{
					String valueA = (String)a.getAttribute ();
					String valueB = (String)b.getAttribute ();
					
					if (valueA == null)
						return (valueB == null);
					
					return (valueA.equals (valueB));
				}
				
				case 4:
				{
					return (matchPersonalNames ((PersonalName)a.getAttribute (), 
						(PersonalName)b.getAttribute ()));
				}
				
				case 5:
				{
					return (matchOrgUnitNameLists ((String[])a.getAttribute (), 
						(String[])b.getAttribute ()));
				}
				
				case 6:
				{
					return (matchDefinedAttributeLists (
						(BuiltInDomainDefinedAttributes)a.getAttribute (),
						(BuiltInDomainDefinedAttributes)b.getAttribute ()));
				}
				
				case 8:
				case 9:
				{
					return (matchOrNames ((ORName)a.getAttribute (),
						(ORName)b.getAttribute ()));
				}
				
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				{
					PDSParameter valueA = (PDSParameter)a.getAttribute ();
					PDSParameter valueB = (PDSParameter)b.getAttribute ();
					
					if (valueA == null)
						return (valueB == null);
					
					return (valueA.equals (valueB));
				}
				
				case 16:
				{
					UnformattedPostalAddress valueA = (UnformattedPostalAddress)a.getAttribute ();
					UnformattedPostalAddress valueB = (UnformattedPostalAddress)b.getAttribute ();
					
					if (valueA == null)
						return (valueB == null);
					
					return (valueA.equals (valueB));
				}
				
				case 22:
				{
					ExtendedNetworkAddress valueA = (ExtendedNetworkAddress)a.getAttribute ();
					ExtendedNetworkAddress valueB = (ExtendedNetworkAddress)b.getAttribute ();
					
					if (valueA == null)
						return (valueB == null);
					
					return (valueA.equals (valueB));
				}
				
				case 23:
				{
					return (a.getAttribute () == b.getAttribute ());
				}
				
				default:
					return (false);
			}
		}
		
		// RFC 3280 Sections 4.1.2.9 and 4.2.2.4
		private boolean matchPersonalNames (PersonalName a, PersonalName b)
		{
			// Personal names match only when both are present and equal.
			if ((a == null) || (b == null))
				return (false);
			else
				return (a.equals (b));
		}

		// RFC 3280 Sections 4.1.2.9 and 4.2.2.4
		private boolean matchOrgUnitNameLists (String[] a, String[] b)
		{
			// a's unit names must be a leading prefix of b's: no longer than b, and equal entry by
			// entry from index 0.
			if ((a == null) || (b == null))
				return (false);
			else if (a.length > b.length)
					return (false);
			
			for (int i = 0; i < a.length; i++)
			{
				if (!a[i].equals (b[i]))
					return (false);
			}
			
			return (true);
		}

		// RFC 3280 Sections 4.1.2.9 and 4.2.2.4
		private boolean matchUnformattedPostalAddrs (UnformattedPostalAddress a,
			UnformattedPostalAddress b)
		{
			if ((a == null) || (b == null))
				return (false);
			
			String printableA[] = a.getPrintableAddress ();
			String printableB[] = b.getPrintableAddress ();
			
			if (printableA != null)
			{
				// Number of strings in sublist must not exceed number of strings in superlist
				if (printableA.length > printableB.length)
					return (false);
				
				for (int i = 0; i < printableA.length; i++)
				{
					if (!printableA[i].equals (printableB[i]))
						return (false);
				}
			}
			else if (printableB != null)
			{
				return (false);
			}
			
			String teletexA = a.getTeletexString ();
			String teletexB = b.getTeletexString ();
			
			if (teletexA == null)
				return(teletexB == null);
			
			return (teletexA.equals (teletexB));
		}
		
		// RFC 3280 Section 4.1.2.9
		private boolean matchOrNames (ORName a, ORName b)
		{
			// OR names match only when both are present and equal.
			if ((a == null) || (b == null))
				return (false);
			
			return (a.equals (b));
		}
		
		// Look if a is a suffix string of b (case insensitive)
		private boolean isNameIncluded (String a, String b)
		{
			char	ca;
			char	cb;
			
			int	lena = a.length ();
			int	lenb = b.length ();
			
			if (lenb < lena)
				return (false);

					
			for (int i = 0; i < lena; i++)
			{
				ca = a.charAt (lena - 1 - i);
				cb = b.charAt (lenb - 1 - i);
					
				if (ca >= 'a' && ca <= 'z')
					ca += 'A' - 'a';
				if (cb >= 'a' && cb <= 'z')
					cb += 'A' - 'a';

				if (ca != cb)
					return (false);
			}
			
			return (true);
		}
		
		// Extracts host name from ResourceLocator
		private String extractHostName (String resourceLocator)
		// <scheme>:[//<host><port>][/[<path><params>][?<query>][#<fragment>]]
		{
			// The host starts after the first "//" pair; with none, mark stays 0 and the host is
			// taken from the start. It ends at the next '/' or at the end of the string.
			// isPrefixSlash records whether the previous character was a lone '/'.
			int		i;
			int		mark			= 0;
			boolean	isPrefixSlash	= false;
			
			int		len = resourceLocator.length ();
			
			for (i = 0; i < len; i++)
			{
				if (resourceLocator.charAt (i) == '/')
				{
					if (isPrefixSlash)
					{
						mark = i + 1;
						break;
					}
					else
					{
						isPrefixSlash = true;
					}
				}
				else if (isPrefixSlash)
				{
					isPrefixSlash = false;
				}
			}
			
			for (i = mark; i < len; i++)
			{
				if (resourceLocator.charAt (i) == '/')
					break;
			}

			return (new String (resourceLocator.toCharArray (), mark, i - mark));
		}
		
		// Lookup in trusted certificates, then in the database
		private void findCertByIssuerSerial (CertPathCtx ctx, 
			X500Name issuerName, byte[] serialNumber, Vector	nextCanditates)
			throws CertPathException
		{	
			// Trusted certificates are searched first. The first X.509 certificate with the given
			// issuer name and serial is added unless it is already listed, and the method then
			// returns without asking the database.
			Certificate[] trustedCerts = ctx.getTrustedCerts ();
			
			if (trustedCerts != null)
			{
				for (int i = 0; i < trustedCerts.length; i++)
				{
					Certificate cert = trustedCerts [i];

					if (cert instanceof X509Certificate)
					{
						X509Certificate x509Cert = (X509Certificate)cert;
	
						if (issuerName.equals (x509Cert.getIssuerName ()))
						{
							if (CertJUtils.byteArraysEqual (serialNumber, 
								x509Cert.getSerialNumber ()))
							{
								if (!nextCanditates.contains (x509Cert))
									nextCanditates.addElement (x509Cert);
								return;
							}
						}
					}
				}
			}
			
			// The database is queried only when no trusted certificate matched. A missing database
			// service or a database error becomes a CertPathException.
			try
			{
				ctx.getDatabase ().selectCertificateByIssuerAndSerialNumber 
					(issuerName, serialNumber, nextCanditates);
			}
			catch (NoServiceException e)
			{
				throw new CertPathException
					("PKIXCertPath$Implementation.findCertByIssuerAndSerial: " +
						e.getMessage ());
			}
			catch (DatabaseException e)
			{
				throw new CertPathException
					("PKIXCertPath$Implementation.findCertByIssuerAndSerial: " +
						e.getMessage ());
			}
		}
		
		// Lookup in trusted certificates, then in the database
		private void findCertByExtensions (CertPathCtx ctx,
			X500Name subjectName, X509V3Extensions extensions,
			Vector nextCanditates) throws CertPathException
		{
			// A trusted X.509 certificate is kept when its subject contains subjectName (any
			// subject when that is null) and its extensions match, and it is skipped if already
			// listed. Unlike the issuer-and-serial lookup, the database is queried even when
			// trusted matches were found.
			Certificate[] trustedCerts = ctx.getTrustedCerts ();
			
			if (trustedCerts != null)
			{
				for (int i = 0; i < trustedCerts.length; i++)
				{
					Certificate cert = trustedCerts [i];
					
					if (cert instanceof X509Certificate)
					{
						X509Certificate x509Cert = (X509Certificate)cert;
						
						if ((subjectName == null) ||
							(x509Cert.getSubjectName ().contains (subjectName)))
						{
							if (CertJUtils.compareExtensions (extensions,
								x509Cert.getExtensions ()))
							{
								if (!nextCanditates.contains (x509Cert))
									nextCanditates.addElement (x509Cert);
							}
						}
					}
				}
			}
				
			// A missing database service and database errors are both rethrown as
			// CertPathException with this method's prefix.
			try
			{
				ctx.getDatabase ().selectCertificateByExtensions 
					(subjectName, extensions, nextCanditates);
			}
			catch (NoServiceException e)
			{
				throw new CertPathException
					("PKIXCertPath$Implementation.findCertByExtension: " +
						e.getMessage ());
			}
			catch (DatabaseException e)
			{
				throw new CertPathException
					("PKIXCertPath$Implementation.findCertByExtension: " +
						e.getMessage ());
			}
		}
		
		// Builds a policy set without duplicate OIDs
		private Vector createPolicySet (byte[][] oidArray)
		{
			// A null array yields an empty set. A repeated OID is kept once, in first-seen order.
			Vector	policySet = new Vector ();
			
			if (oidArray == null)
				return (policySet);
			
			for (int i = 0; i < oidArray.length; i++)
			{
				byte[] oid = oidArray[i];
				
				if (!CertJUtils.containsByteArray (policySet, oid))
					policySet.addElement (oid);
			}
			
			return (policySet);
		}
	
		public String toString ()
		{
	    	return ("PKIX Certification Path provider named: " + super.getName());
		}
	}
	
	// RFC 3280 Section 6.1.1 and 6.1.3
	private class CertPathState
	{
		/**
		 * The caller's required policies, or null when none were given; after construction it is
		 * only read.
		 */
		protected Vector	 		initialPolicySet;
		/**
		 * Policies still acceptable along the path. Null means no initial policies were given and
		 * no critical policies extension has set it yet, and an empty set rejects the path.
		 */
		protected Vector			acceptablePolicySet;
		/**
		 * Permitted name subtrees. Null means unrestricted; once set, the list is narrowed by each
		 * later permitted-subtrees extension.
		 */
		protected GeneralNames		constrainedSubtrees;
		/**
		 * Excluded name subtrees, starting empty and growing only by union.
		 */
		protected GeneralNames		excludedSubtrees;
		/**
		 * The position n from which every listed policy must be an initial policy. It starts at
		 * pathCnt + 1 and only decreases.
		 */
		protected int				explicitPolicy;
		/**
		 * A counter compared with n in verifyPolicyInfo. It starts at pathCnt + 1 and is lowered
		 * only through the inhibitPolicyMapping field.
		 */
		protected int				policyMapping;

		protected	CertPathState (Vector initialPolicySet, Vector acceptablePolicySet,
			GeneralNames constrainedSubtrees, GeneralNames excludedSubtrees,
			int explicitPolicy, int policyMapping)
		{
			this.initialPolicySet 		= initialPolicySet;
			this.acceptablePolicySet	= acceptablePolicySet;
			this.constrainedSubtrees	= constrainedSubtrees;
			this.excludedSubtrees		= excludedSubtrees;
			this.explicitPolicy			= explicitPolicy;
			this.policyMapping			= policyMapping;
		}
	}
}
